/*
 * Container menu for the smelting table. The player's slots come first and the table's five
 * item-handler slots after them; four integers are shared with the screen through ContainerData.
 * The server builds it with the block entity and its live data. The client builds it from the
 * position in the buffer and a blank SimpleContainerData that syncing fills. quickMoveStack moves
 * stacks between the two halves by those indexes, and stillValid ties the menu to the table block
 * at the entity's position.
 */
package com.example.smithingmod.menu;

import com.example.smithingmod.block.ModBlocks;
import com.example.smithingmod.block.entity.AriumSmeltingTableBlockEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Menu slots 0–26 are the player's inventory and 27–35 the hotbar; 36–38 are the table's inputs,
 * 39 its lava bucket and 40 its result.
 */
public class AriumSmeltingTableMenu extends AbstractContainerMenu {
    public static final int TABLE_FIRST_SLOT = 36;
    public static final int LAVA_SLOT = 39;

    public final AriumSmeltingTableBlockEntity blockEntity;
    private final Level level;
    private final ContainerData data;

    /**
     * Client side: the buffer holds the table's position, and the data is filled by syncing.
     */
    public AriumSmeltingTableMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // The entity found at the position must be a table, because the other constructor casts
        // it.
        this(pContainerId, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(4));
    }

    public AriumSmeltingTableMenu(int pContainerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.ARIUM_SMELTING_TABLE_MENU.get(), pContainerId);
        this.blockEntity = (AriumSmeltingTableBlockEntity) entity;
        this.level = inv.player.level();
        this.data = data;

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indexes 9 to 35 form the main grid. Example: row 1, column 2 is
                // inventory slot 20, drawn at 44,102.
                this.addSlot(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Inventory indexes 0 to 8 are the hotbar, drawn below the grid at y 142.
            this.addSlot(new Slot(inv, col, 8 + col * 18, 142));
        }

        IItemHandler itemHandler = blockEntity.getItemStackHandler();
        // Item-handler slot n becomes menu slot 36 + n, so handler slots 0 to 4 are menu slots 36
        // to 40.
        this.addSlot(new SlotItemHandler(itemHandler, 0, 8, 47));
        this.addSlot(new SlotItemHandler(itemHandler, 1, 26, 47));
        this.addSlot(new SlotItemHandler(itemHandler, 2, 44, 47));
        // The screen draws its ghost bucket at 152,48, over this slot.
        this.addSlot(new SlotItemHandler(itemHandler, 3, 152, 48));
        this.addSlot(new SlotItemHandler(itemHandler, 4, 98, 47));

        // Registers the four values for syncing; their order must match the indexes the getters
        // below read.
        addDataSlots(data);
    }

    // Data indexes follow the block entity: progress, max progress, lava, lava capacity.
    public boolean isCrafting() {
        return data.get(0) > 0;
    }

    /**
     * Width in pixels of the screen's 24 px progress bar.
     */
    public int getScaledProgress() {
        int progress = data.get(0);
        int maxProgress = data.get(1);
        // The zero checks prevent a division by zero. Example: progress 145 of a maximum of 290
        // gives 145 * 24 / 290 = 12 px.
        return maxProgress != 0 && progress != 0 ? progress * 24 / maxProgress : 0;
    }

    public int getProgress() {
        return data.get(0);
    }

    public int getMaxProgress() {
        return data.get(1);
    }

    public int getLavaAmount() {
        return data.get(2);
    }

    public int getMaxLava() {
        return data.get(3);
    }

    @Override
    public ItemStack quickMoveStack(Player pPlayer, int pIndex) {
        Slot sourceSlot = slots.get(pIndex);
        if (!sourceSlot.hasItem()) return ItemStack.EMPTY;
        ItemStack sourceStack = sourceSlot.getItem();
        ItemStack copy = sourceStack.copy();

        // Stacks from player slots 0 to 35 go into the table; stacks from table slots 36 to 40 go
        // back to the player's slots.
        if (pIndex < TABLE_FIRST_SLOT) {
            // A lava bucket goes to the lava slot first; nothing is moved into the result slot.
            if (!moveItemStackTo(sourceStack, LAVA_SLOT, LAVA_SLOT + 1, false)
                    && !moveItemStackTo(sourceStack, TABLE_FIRST_SLOT, LAVA_SLOT, false)) {
                // If neither range could take anything, nothing moved and the slot is left as it
                // was.
                return ItemStack.EMPTY;
            }
        } else if (!moveItemStackTo(sourceStack, 0, TABLE_FIRST_SLOT, false)) {
            return ItemStack.EMPTY;
        }

        // moveItemStackTo shrinks sourceStack by the amount it moved; an empty remainder clears
        // the slot.
        if (sourceStack.isEmpty()) {
            sourceSlot.set(ItemStack.EMPTY);
        } else {
            sourceSlot.setChanged();
        }
        // Returning the copy from before the move tells the caller that something moved; returning
        // EMPTY ends its repeat loop.
        return copy;
    }

    @Override
    public boolean stillValid(Player pPlayer) {
        // The menu closes when the table block is gone from that position or the player is too far
        // from it.
        return stillValid(ContainerLevelAccess.create(level, blockEntity.getBlockPos()), pPlayer, ModBlocks.ARIUM_SMELTING_TABLE.get());
    }
}

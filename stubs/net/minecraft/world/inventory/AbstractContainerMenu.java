// Stand-in for Minecraft 1.21.1's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;
    private final List<DataRef> dataSlots = new ArrayList<>();
    private AbstractContainerMenu clientMenu;

    protected AbstractContainerMenu(MenuType<?> pMenuType, int pContainerId) {
        this.menuType = pMenuType;
        this.containerId = pContainerId;
    }

    protected static boolean stillValid(ContainerLevelAccess pAccess, Player pPlayer, Block pTargetBlock) {
        return pAccess.evaluate((level, pos) -> level.getBlockState(pos).is(pTargetBlock) && pPlayer.distanceToSqr(Vec3.atCenterOf(pos)) <= 64.0, true);
    }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot addSlot(Slot pSlot) {
        pSlot.index = slots.size();
        slots.add(pSlot);
        return pSlot;
    }

    protected void addDataSlots(ContainerData pData) {
        for (int i = 0; i < pData.getCount(); i++) dataSlots.add(new DataRef(pData, i));
    }

    public Slot getSlot(int pIndex) { return slots.get(pIndex); }
    public void setData(int pId, int pValue) { DataRef ref = dataSlots.get(pId); ref.data().set(ref.index(), pValue); }

    // Stand-in for the connection: the client menu that broadcastChanges copies data slots to.
    public void setClientMenu(AbstractContainerMenu pClientMenu) { this.clientMenu = pClientMenu; }

    /**
     * Copies only data slots; slot contents are not synced, unlike Minecraft.
     */
    public void broadcastChanges() {
        if (clientMenu == null) return;
        for (int i = 0; i < dataSlots.size(); i++) {
            clientMenu.setData(i, dataSlots.get(i).data().get(dataSlots.get(i).index()));
        }
    }

    public abstract ItemStack quickMoveStack(Player pPlayer, int pIndex);
    public abstract boolean stillValid(Player pPlayer);

    /**
     * Tops up stacks of the same item in the range first, then fills its empty slots; true when
     * anything moved.
     */
    protected boolean moveItemStackTo(ItemStack pStack, int pStartIndex, int pEndIndex, boolean pReverseDirection) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < pEndIndex - pStartIndex && !pStack.isEmpty(); n++) {
                Slot slot = slots.get(pReverseDirection ? pEndIndex - 1 - n : pStartIndex + n);
                ItemStack target = slot.getItem();
                int limit = slot.getMaxStackSize(pStack);
                if (!slot.mayPlace(pStack)) continue;
                if (pass == 0 && !target.isEmpty() && ItemStack.isSameItemSameComponents(target, pStack) && target.getCount() < limit) {
                    int count = Math.min(limit - target.getCount(), pStack.getCount());
                    target.grow(count);
                    pStack.shrink(count);
                    slot.setChanged();
                    moved = true;
                } else if (pass == 1 && target.isEmpty()) { slot.set(pStack.split(limit)); moved = true; }
            }
        }
        return moved;
    }

    private record DataRef(ContainerData data, int index) {
    }
}

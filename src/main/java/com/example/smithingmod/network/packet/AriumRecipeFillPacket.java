package com.example.smithingmod.network.packet;

import com.example.smithingmod.menu.AriumSmeltingTableMenu;
import com.example.smithingmod.recipe.AriumJavaRecipeRegistry;
import com.example.smithingmod.recipe.AriumSmeltingRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraftforge.event.network.CustomPayloadEvent;

/**
 * Client-to-server request to move one recipe's ingredients into the open Arium smelting table. A
 * present JSON recipe id wins; otherwise javaIndex points into
 * AriumJavaRecipeRegistry.JAVA_RECIPES.
 */
public class AriumRecipeFillPacket {
    private final int javaIndex;
    private final Optional<ResourceLocation> jsonRecipeId;

    public AriumRecipeFillPacket(int javaIndex, Optional<ResourceLocation> jsonRecipeId) {
        this.javaIndex = javaIndex;
        this.jsonRecipeId = jsonRecipeId;
    }

    /**
     * Reads the fields in the order toBytes writes them, so the two must change together.
     */
    public AriumRecipeFillPacket(FriendlyByteBuf buf) {
        this.javaIndex = buf.readVarInt();
        this.jsonRecipeId = buf.readOptional(FriendlyByteBuf::readResourceLocation);
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeVarInt(javaIndex);
        buf.writeOptional(jsonRecipeId, FriendlyByteBuf::writeResourceLocation);
    }

    public void handle(CustomPayloadEvent.Context context) {
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // The sender is null when the packet did not come over a player connection.
            if (player == null) return;
            AbstractContainerMenu menu = player.containerMenu;
            // Acts only on the menu the player has open at this moment; any other menu ignores the
            // packet.
            if (menu instanceof AriumSmeltingTableMenu smeltingMenu) {
                AriumSmeltingRecipe recipe = null;
                // An unknown id, a recipe of another type or an index outside the list leaves
                // recipe null, and the request is dropped.
                if (jsonRecipeId.isPresent()) {
                    recipe = player.level().getRecipeManager().byKey(jsonRecipeId.get())
                            .map(RecipeHolder::value)
                            .filter(r -> r instanceof AriumSmeltingRecipe)
                            .map(r -> (AriumSmeltingRecipe) r)
                            .orElse(null);
                } else if (javaIndex >= 0 && javaIndex < AriumJavaRecipeRegistry.JAVA_RECIPES.size()) {
                    recipe = AriumJavaRecipeRegistry.JAVA_RECIPES.get(javaIndex);
                }

                if (recipe != null) {
                    fillRecipe(player, smeltingMenu, recipe);
                }
            }
        });
        context.setPacketHandled(true);
    }

    private void fillRecipe(ServerPlayer player, AriumSmeltingTableMenu menu, AriumSmeltingRecipe recipe) {
        var inv = player.getInventory();
        NonNullList<Ingredient> ingredients = recipe.getIngredients();

        // Creative players get copies, so items already in input slots 36–38 go back first.
        // Otherwise they would be lost when overwritten.
        if (player.isCreative()) {
            // RETURN existing items to inventory first
            for (int i = 0; i < 3; i++) {
                Slot slot = menu.getSlot(AriumSmeltingTableMenu.TABLE_FIRST_SLOT + i);
                if (slot.hasItem()) {
                    ItemStack existing = slot.getItem();
                    // add() takes what fits, and whatever remains is dropped at the player's feet.
                    if (!player.getInventory().add(existing)) {
                        player.drop(existing, false);
                    }
                    slot.set(ItemStack.EMPTY);
                }
            }

            // Fill the input slots with copies; nothing is taken from the inventory.
            for (int i = 0; i < ingredients.size() && i < 3; i++) {
                var ingredient = ingredients.get(i);
                ItemStack[] matching = ingredient.getItems();
                // An ingredient that matches no items leaves its slot empty. Only the first match
                // is used, with the recipe's count, and ingredients past the third are ignored.
                if (matching.length > 0) {
                    ItemStack copy = matching[0].copy();
                    copy.setCount(recipe.getInputStacks().get(i).getCount());
                    menu.getSlot(AriumSmeltingTableMenu.TABLE_FIRST_SLOT + i).set(copy);
                }
            }
            menu.broadcastChanges();
            return;
        }

        // Survival Logic (Standard)
        List<Integer> slotsToTakeFrom = new ArrayList<>();
        // The input slot of each entry above: the index of its requirement.
        List<Integer> inputSlots = new ArrayList<>();
        // Matching runs on copies, so a recipe that cannot be completed takes nothing from the
        // real inventory.
        List<ItemStack> currentInventory = new ArrayList<>();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            currentInventory.add(inv.getItem(i).copy());
        }

        boolean allFound = true;
        for (int r = 0; r < ingredients.size() && allFound; r++) {
            var ingredient = ingredients.get(r);
            // One entry per item of the required count. First fit per item, in order, with no
            // retry of other choices. A slot can be listed more than once: two of the same item
            // and a stack of 2 in slot 5 give [5, 5].
            for (int n = 0; n < recipe.getInputStacks().get(r).getCount(); n++) {
                boolean found = false;
                for (int i = 0; i < currentInventory.size(); i++) {
                    ItemStack stackInInv = currentInventory.get(i);
                    if (!stackInInv.isEmpty() && ingredient.test(stackInInv)) {
                        stackInInv.shrink(1);
                        slotsToTakeFrom.add(i);
                        inputSlots.add(r);
                        found = true;
                        break;
                    }
                }
                if (!found) { allFound = false; break; }
            }
        }

        if (allFound) {
            for (int s = 0; s < 3; s++) {
                Slot slot = menu.getSlot(AriumSmeltingTableMenu.TABLE_FIRST_SLOT + s);
                if (slot.hasItem()) {
                    ItemStack existing = slot.getItem();
                    if (!player.getInventory().add(existing)) player.drop(existing, false);
                    slot.set(ItemStack.EMPTY);
                }
            }
            for (int k = 0; k < slotsToTakeFrom.size(); k++) {
                int inputSlotIndex = inputSlots.get(k);
                if (inputSlotIndex >= 3) break;
                // split(1) takes the item from the real inventory, and the items of one requirement
                // gather in its input slot. Slots matched past the third input are left untouched.
                ItemStack actualItem = inv.getItem(slotsToTakeFrom.get(k)).split(1);
                actualItem.grow(menu.getSlot(AriumSmeltingTableMenu.TABLE_FIRST_SLOT + inputSlotIndex).getItem().getCount());
                menu.getSlot(AriumSmeltingTableMenu.TABLE_FIRST_SLOT + inputSlotIndex).set(actualItem);
            }
            menu.broadcastChanges();
        }
    }
}

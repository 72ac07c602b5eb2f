// Stand-in for Forge 52's AnvilUpdateEvent.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/**
 * Cannot be canceled here, unlike Forge's event, where canceling makes the anvil do nothing.
 */
public class AnvilUpdateEvent extends Event {
    private final ItemStack left;
    private final ItemStack right;
    private final String name;
    private final Player player;
    private ItemStack output = ItemStack.EMPTY;
    private long cost;
    private int materialCost;

    public AnvilUpdateEvent(ItemStack pLeft, ItemStack pRight, String pName, long pCost, Player pPlayer) {
        this.left = pLeft;
        this.right = pRight;
        this.name = pName;
        this.cost = pCost;
        this.player = pPlayer;
    }

    public ItemStack getLeft() { return left; }
    public ItemStack getRight() { return right; }
    public String getName() { return name; }
    public Player getPlayer() { return player; }
    public ItemStack getOutput() { return output; }
    public void setOutput(ItemStack pOutput) { this.output = pOutput; }
    public long getCost() { return cost; }
    public void setCost(long pCost) { this.cost = pCost; }
    public int getMaterialCost() { return materialCost; }
    public void setMaterialCost(int pMaterialCost) { this.materialCost = pMaterialCost; }
}

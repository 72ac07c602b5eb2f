// Stand-in for Minecraft 1.21.1's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Builder pBuilder) {
        this.displayName = pBuilder.displayName;
        this.displayItemsGenerator = pBuilder.displayItemsGenerator;
    }

    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return displayName; }

    public void buildContents(ItemDisplayParameters pParameters) {
        displayItems.clear();
        // Every stack goes in as given; Minecraft's tab builder throws on a duplicate stack or on
        // a count other than one.
        displayItemsGenerator.accept(pParameters, displayItems::add);
    }

    public List<ItemStack> getDisplayItems() { return displayItems; }

    public record ItemDisplayParameters(HolderLookup.Provider holders) {
    }

    public interface Output {
        void accept(ItemStack pStack);
        default void accept(ItemLike pItem) { accept(new ItemStack(pItem)); }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters pParameters, Output pOutput);
    }

    public static class Builder {
        private Component displayName;
        private DisplayItemsGenerator displayItemsGenerator;
        public Builder title(Component pTitle) { this.displayName = pTitle; return this; }
        // The icon is not drawn.
        public Builder icon(Supplier<ItemStack> pIcon) { return this; }
        public Builder displayItems(DisplayItemsGenerator pGenerator) { this.displayItemsGenerator = pGenerator; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}

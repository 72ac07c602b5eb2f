// Stand-in for Minecraft 1.21.1: a count of one item, with its enchantments.
package net.minecraft.world.item;

import com.google.gson.*;
import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    // {"id": "ns:path", "count": n}, the count 1 when left out.
    public static final Codec<ItemStack> CODEC = json -> {
        JsonObject object = json.getAsJsonObject();
        if (!object.has("id")) throw new JsonParseException("No key id");
        ResourceLocation id = ResourceLocation.parse(object.get("id").getAsString());
        Item item = BuiltInRegistries.ITEM.getOptional(id).orElseThrow(() -> new JsonParseException("Unknown item " + id));
        return new ItemStack(item, object.has("count") ? object.get("count").getAsInt() : 1);
    };

    /**
     * Only the count and the item id are sent, so enchantments are lost, and an empty stack is
     * written as a bare zero count; Minecraft's STREAM_CODEC also sends the components and throws
     * on an empty stack.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of(
            (buf, stack) -> {
                buf.writeVarInt(stack.getCount());
                if (!stack.isEmpty()) buf.writeResourceLocation(BuiltInRegistries.ITEM.getKey(stack.getItem()));
            },
            buf -> {
                int count = buf.readVarInt();
                return count <= 0 ? EMPTY : new ItemStack(BuiltInRegistries.ITEM.getValue(buf.readResourceLocation()), count);
            });
    private final Item item;
    private int count;
    private ItemEnchantments enchantments = ItemEnchantments.EMPTY;
    public ItemStack(ItemLike pItem) { this(pItem, 1); }
    public ItemStack(ItemLike pItem, int pCount) { this.item = pItem.asItem(); this.count = pCount; }
    public static boolean isSameItem(ItemStack pStack, ItemStack pOther) { return pStack.is(pOther.getItem()); }

    public static boolean isSameItemSameComponents(ItemStack pStack, ItemStack pOther) {
        return isSameItem(pStack, pOther) && pStack.enchantments.equals(pOther.enchantments);
    }

    public static ItemStack parseOptional(HolderLookup.Provider pRegistries, CompoundTag pTag) {
        Item item = BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(pTag.getString("id")));
        return item == null ? EMPTY : new ItemStack(item, pTag.getInt("count"));
    }

    public Tag save(HolderLookup.Provider pRegistries) {
        CompoundTag tag = new CompoundTag();
        // Enchantments are not saved, and an empty stack is written as air; Minecraft's save also
        // writes the components and throws on an empty stack.
        tag.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
        tag.putInt("count", count);
        return tag;
    }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item pItem) { return getItem() == pItem; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int pCount) { this.count = pCount; }
    public void grow(int pIncrement) { setCount(count + pIncrement); }
    public void shrink(int pDecrement) { grow(-pDecrement); }

    public ItemStack split(int pAmount) {
        ItemStack part = copyWithCount(Math.min(pAmount, getCount()));
        shrink(part.getCount());
        return part;
    }

    public ItemStack copy() { return copyWithCount(getCount()); }

    public ItemStack copyWithCount(int pCount) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, pCount);
        copy.enchantments = enchantments;
        return copy;
    }

    public int getMaxStackSize() { return getItem().maxStackSize; }
    public int getMaxDamage() { return getItem().maxDamage; }
    public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }
    public ItemEnchantments getEnchantments() { return enchantments; }

    // The stand-in keeps enchantments in a field; EnchantmentHelper.setEnchantments writes it.
    public void setEnchantments(ItemEnchantments pEnchantments) { this.enchantments = pEnchantments; }
    @Override
    public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}

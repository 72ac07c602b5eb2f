/*
 * Declares the mod's items in a deferred item register under the "smithingmod" namespace. Each
 * entry is a supplier that builds its item only once register has attached the register to an
 * event bus. Most entries are plain items with default properties. The sword, spear and handheld
 * mace instead build main-hand attack modifiers from the netherite tier and pass them,
 * fire-resistant, to their own item classes.
 */
package com.example.smithingmod.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * Entries added here are created lazily, so a RegistryObject resolves to its item only after
     * register has attached this register and the registry has been filled.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "smithingmod");

    public static final RegistryObject<Item> FIRE_MACE = ITEMS.register("fire_mace", () ->
            new Item(new Item.Properties()));

    /**
     * With the netherite tier's damage bonus of 4, the damage modifier adds 4 + 3 = 7, and attack
     * speed drops by 2.4 from the player's base of 4 to 1.6.
     */
    public static final RegistryObject<Item> AERIUM_SWORD = ITEMS.register("aerium_sword", () -> {
        Tier tier = Tiers.NETHERITE;
        float attackDamage = 3.0F; // Bonus-Schaden
        float attackSpeed = -2.4F; // Angriffstempo

        // Both modifiers use the item's base attack ids with ADD_VALUE, so they add to the
        // attribute only while the item is held in the main hand.
        ItemAttributeModifiers modifiers = ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, tier.getAttackDamageBonus() + attackDamage, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED, new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, attackSpeed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .build();

        // The tier is passed to the sword class separately from the modifiers, which already
        // include its damage bonus.
        return new AeriumSword(tier, new Item.Properties().fireResistant().attributes(modifiers));
    });
    public static final RegistryObject<Item> AERIUM= ITEMS.register("aerium", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> AERIUM_INGOT = ITEMS.register("aerium_ingot", () ->
            new Item(new Item.Properties()));
    /**
     * Damage comes to 4 + 4 = 8 with the netherite bonus, and attack speed falls by 3.2 from 4 to
     * 0.8, slower than the sword in exchange for reach.
     */
    public static final RegistryObject<Item> AERIUM_SPEAR= ITEMS.register("aerium_spear", () -> {
        Tier tier = Tiers.NETHERITE;
        float attackDamage = 4F; // Bonus-Schaden
        float attackSpeed = -3.2F; // Angriffstempo
        double reachBonus = 4.0D; // Bonus-Reichweite für Entities und Blöcke

        // The two reach modifiers have their own ids, distinct from each other and from the base
        // attack ids, so they add 4 to entity and to block interaction range alongside the damage
        // and speed entries.
        ItemAttributeModifiers modifiers = ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, tier.getAttackDamageBonus() + attackDamage, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED, new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, attackSpeed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ENTITY_INTERACTION_RANGE, new AttributeModifier(ResourceLocation.fromNamespaceAndPath("smithingmod", "lance_reach"), reachBonus, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.BLOCK_INTERACTION_RANGE, new AttributeModifier(ResourceLocation.fromNamespaceAndPath("smithingmod", "lance_block_reach"), reachBonus, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .build();
        // Unlike the sword and mace, the spear gets a durability of 500.
        return new AeriumSpear(tier, new Item.Properties().durability(500).fireResistant().attributes(modifiers));
    });
    public static final RegistryObject<Item> AERIUM_SPEARHEAD= ITEMS.register("aerium_spearhead", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> AERIUM_STICK= ITEMS.register("aerium_stick", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> AERIUM_SWORD_BLADE= ITEMS.register("aerium_sword_blade", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> AERIUM_SWORD_RAW= ITEMS.register("aerium_sword_raw", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> AERIUM_UPGRADE_TEMPLATE= ITEMS.register("aerium_upgrade_template", () ->
            new Item(new Item.Properties()));

//    Mace items --------------------------------------------------------------------
    public static final RegistryObject<Item> PIERCING = ITEMS.register("piercing", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> FIRE_MACE_CORE_RAW = ITEMS.register("fire_mace_core_raw", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> FIRE_MACE_CORE = ITEMS.register("fire_mace_core", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> FIRE_MACE_SHEET = ITEMS.register("fire_mace_sheet", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> FIRE_MACE_CORE_WITH_SLAP = ITEMS.register("fire_mace_core_with_slap", () ->
            new Item(new Item.Properties()));
    /**
     * Damage comes to 4 + 5 = 9 with the netherite bonus, while attack speed matches the sword at
     * 1.6.
     */
    public static final RegistryObject<Item> HANDHELD_MACE = ITEMS.register("handheld_mace", () -> {
        Tier tier = Tiers.NETHERITE;
        float attackDamage = 5.0F; // Bonus-Schaden
        float attackSpeed = -2.4F; // Angriffstempo

        ItemAttributeModifiers modifiers = ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, tier.getAttackDamageBonus() + attackDamage, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED, new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, attackSpeed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .build();

        // Only the properties reach HandheldMace; the tier is used here only to compute the damage
        // bonus above.
        return new HandheldMace(new Item.Properties().fireResistant().attributes(modifiers));
    });
    public static final RegistryObject<Item> IRON_MACE = ITEMS.register("iron_mace", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> IRON_RAW_SHEET = ITEMS.register("iron_raw_sheet", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> MACE_CORE_WITH_SHEET_RAW = ITEMS.register("mace_core_with_sheet_raw", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> FIRE_SWORD = ITEMS.register("fire_sword", () ->
            new Item(new Item.Properties()));

    /**
     * Call this once with the mod event bus during setup so that the suppliers above run when
     * items are registered; without it, no entry resolves.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}

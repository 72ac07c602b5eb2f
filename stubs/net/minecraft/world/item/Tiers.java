// Stand-in for Minecraft 1.21.1's Tiers.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    /**
     * Only NETHERITE is defined; Minecraft also has wood, stone, iron, diamond and gold.
     */
    NETHERITE(4.0F);
    private final float damage;
    Tiers(float pDamage) { this.damage = pDamage; }
    @Override
    public float getAttackDamageBonus() { return damage; }
}

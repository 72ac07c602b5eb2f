// Stand-in for Minecraft 1.21.1's Attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;
    /**
     * Takes no description id, unlike Minecraft.
     */
    public Attribute(double pDefaultValue) { this.defaultValue = pDefaultValue; }
    public double getDefaultValue() { return defaultValue; }
}

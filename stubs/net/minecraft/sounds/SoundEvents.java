// Stand-in for Minecraft 1.21.1: the sounds the mod plays; level sounds are not played here.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent ANVIL_USE = register("block.anvil.use");
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = Holder.direct(register("item.armor.equip_netherite"));
    public static final SoundEvent BLAZE_SHOOT = register("entity.blaze.shoot");
    public static final SoundEvent EXPERIENCE_ORB_PICKUP = register("entity.experience_orb.pickup");
    public static final SoundEvent FIRECHARGE_USE = register("item.firecharge.use");
    public static final SoundEvent FIREWORK_ROCKET_LAUNCH = register("entity.firework_rocket.launch");
    public static final SoundEvent FURNACE_FIRE_CRACKLE = register("block.furnace.fire_crackle");
    public static final Holder<SoundEvent> GENERIC_EXPLODE = Holder.direct(register("entity.generic.explode"));
    public static final SoundEvent LAVA_EXTINGUISH = register("block.lava.extinguish");
    public static final SoundEvent MACE_SMASH_GROUND = register("item.mace.smash_ground");
    public static final SoundEvent UI_TOAST_CHALLENGE_COMPLETE = register("ui.toast.challenge_complete");
    public static final SoundEvent VILLAGER_NO = register("entity.villager.no");

    /**
     * Only creates the event and adds nothing to a sound registry, unlike Minecraft, which
     * registers each one.
     */
    private static SoundEvent register(String pName) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(pName));
    }
}

// Stand-in for Forge 52: where a packet goes; only the client-to-server direction exists here.
package net.minecraftforge.network;

public class PacketDistributor {
    public static final PacketDistributor SERVER = new PacketDistributor();
    public PacketTarget noArg() { return new PacketTarget(this); }

    public record PacketTarget(PacketDistributor distributor) {
    }
}

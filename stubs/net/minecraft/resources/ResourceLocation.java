// Stand-in for Minecraft 1.21.1's ResourceLocation.
package net.minecraft.resources;

public final class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;
    private ResourceLocation(String pNamespace, String pPath) { this.namespace = pNamespace; this.path = pPath; }

    public static ResourceLocation fromNamespaceAndPath(String pNamespace, String pPath) {
        return new ResourceLocation(pNamespace, pPath);
    }

    public static ResourceLocation withDefaultNamespace(String pPath) { return new ResourceLocation("minecraft", pPath); }

    public static ResourceLocation parse(String pId) {
        int colon = pId.indexOf(':');
        // Ids are not validated here, while Minecraft rejects invalid characters with
        // ResourceLocationException.
        return colon < 0 ? withDefaultNamespace(pId) : new ResourceLocation(pId.substring(0, colon), pId.substring(colon + 1));
    }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    /**
     * This sorts by the whole "namespace:path" text, while Minecraft compares paths first and then
     * namespaces.
     */
    @Override
    public int compareTo(ResourceLocation pOther) { return toString().compareTo(pOther.toString()); }
    @Override
    public boolean equals(Object pOther) {
        return pOther instanceof ResourceLocation id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override
    public String toString() { return namespace + ":" + path; }
}

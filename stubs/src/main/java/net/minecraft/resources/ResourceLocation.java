// Stand-in for the game's ResourceLocation: "namespace:path", "minecraft" by default.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace + ":" + path);
    }

    public static ResourceLocation parse(String id) {
        return new ResourceLocation(id.contains(":") ? id : "minecraft:" + id);
    }
}

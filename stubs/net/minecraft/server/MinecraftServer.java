// Stand-in for the server's MinecraftServer, the object a tracker is made with; not shipped.
package net.minecraft.server;

public class MinecraftServer {
}

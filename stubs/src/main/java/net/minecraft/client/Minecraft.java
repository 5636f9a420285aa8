package net.minecraft.client;

import net.minecraft.client.gui.Gui;

/**
 * Stand-in for the game's client: only what the mod calls. The game creates one when it starts.
 */
public class Minecraft {
    private static Minecraft instance;

    /** The in-game GUI. */
    public final Gui gui = new Gui();

    /** Starts the game stand-in; this becomes the running instance. */
    public Minecraft() {
        instance = this;
    }

    /**
     * @return the instance that the running game created, or null before it starts
     */
    public static Minecraft getInstance() {
        return instance;
    }
}

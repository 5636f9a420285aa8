package net.minecraft.client.gui.screens;

/**
 * Stand-in for the game's overlay (such as the loading overlay); abstract, as in the game.
 */
public abstract class Overlay {
}

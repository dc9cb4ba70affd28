// Stand-in for the game's entity: what a level holds.
package net.minecraft.world.entity;

public class Entity {}

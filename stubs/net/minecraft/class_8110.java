package net.minecraft;

// Stand-in for the game's damage type.
public record class_8110(String comp_1242) {}

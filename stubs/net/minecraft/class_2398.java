package net.minecraft;

// Stand-in for the game's particle types.
public enum class_2398 { field_11221, field_11204 }

package net.minecraft;

// Stand-in for the game's attributes.
public enum class_5134 { field_23719, field_23728, field_23721, field_49079, field_23724 }

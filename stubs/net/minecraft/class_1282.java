package net.minecraft;

// Stand-in for the game's damage source.
public record class_1282(class_8110 method_48792, class_1297 method_5529) {}

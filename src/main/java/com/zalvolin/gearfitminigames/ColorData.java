/*
 * Holds six colour names and their ARGB colour values as parallel arrays matched by index.
 */
package com.zalvolin.gearfitminigames;

public class ColorData
{
	public static String[] colorName =
	{ "White", "Yellow", "Red", "Gray", "Green", "Blue" };
	public static int[] colorValue =
	{ 0xFFFFFFFF, 0xFFFFFF00, 0xFFFF0000, 0xFF888888, 0xFF00FF00, 0xFF0000FF };
}

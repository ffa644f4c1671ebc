/*
 * Chooses how ShapeView angles each tile: along the radius, random, or zero.
 */
package com.calbetia.shape.collage;

public enum  Rotation {
    Circular,
    Random,
    None
}

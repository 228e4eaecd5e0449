// Stand-in for AndEngine's TextureManager: no textures without a renderer, a type to hand on.
package org.anddev.andengine.opengl.texture;

public class TextureManager {
}

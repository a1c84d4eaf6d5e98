/*
 * The centre point of the 480 x 800 camera, used to centre sprites.
 */
package com.mivonor.pacific;

public class Constant {
	// 480 x 800 的镜头中心
	public static final int CX = 240;
	public static final int CY = 400;
}

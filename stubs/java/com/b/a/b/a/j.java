/*
 * Stand-in for the image loader's task order (obfuscated name j); maps to Universal Image Loader's
 * QueueProcessingType.
 */
package com.b.a.b.a;

public enum j {
	LIFO
}

/*
 * Stand-in for the image loader's disk cache file name generator (obfuscated name c): Universal Image
 * Loader's MD5 names.
 */
package com.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c extends Md5FileNameGenerator {
}

/*
 * Declares an empty final class that holds no state or behavior.
 */
package com.tencent.a.a;

public final class d {
}

/*
 * Stand-in for the crash reporting kit handed to a.a.a.a.f at start (the service is not rebuilt
 * here).
 */
package com.b.a;

public class a_2 {
}

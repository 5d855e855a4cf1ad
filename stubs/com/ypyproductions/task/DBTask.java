/*
 * Stand-in for the outside utility library com.ypyproductions, which can't be had here:
 * only the type, as the app holds a field of it and never calls it.
 */
package com.ypyproductions.task;

public class DBTask {
}

/*
 * An empty final class with no fields or methods.
 */
package com.example.calmboundaries;

public final class CalmBoundariesApplication_ComponentTreeDeps {
}

package com.evnotix.compass.databinding;

/**
 * Declared type of the unused, always-null field of FragmentCompassBindingLandImpl, which stands
 * where a generated binding keeps its root ConstraintLayout. Nothing reads it, so it has no members.
 */
final class ConstraintLayoutHolder {
    private ConstraintLayoutHolder() {
    }
}

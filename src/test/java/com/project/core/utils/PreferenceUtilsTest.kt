/*
 * Round-trips one value of each of five types through PreferenceUtils, and reads a missing key to
 * get the default each type returns.
 */
package com.project.core.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun storedValuesOfEachTypeReadBack() {
        PreferenceUtils.put(context, "boolean", true)
        PreferenceUtils.put(context, "float", 1.5f)
        PreferenceUtils.put(context, "int", 7)
        // This value is above Int.MAX_VALUE, so reading it back unchanged shows a Long is stored
        // whole rather than narrowed to an Int.
        PreferenceUtils.put(context, "long", 9_000_000_000L)
        PreferenceUtils.put(context, "string", "NEW_STORIES")
        assertEquals(true, PreferenceUtils.get<Boolean>(context, "boolean", Boolean::class))
        assertEquals(1.5f, PreferenceUtils.get<Float>(context, "float", Float::class))
        assertEquals(7, PreferenceUtils.get<Int>(context, "int", Int::class))
        assertEquals(9_000_000_000L, PreferenceUtils.get<Long>(context, "long", Long::class))
        assertEquals("NEW_STORIES", PreferenceUtils.get<String>(context, "string", String::class))
    }

    @Test
    fun missingKeysGiveTheDefaultsAndOtherClassesNull() {
        assertEquals(false, PreferenceUtils.get<Boolean>(context, "missing", Boolean::class))
        assertEquals(0f, PreferenceUtils.get<Float>(context, "missing", Float::class))
        assertEquals(0, PreferenceUtils.get<Int>(context, "missing", Int::class))
        assertEquals(0L, PreferenceUtils.get<Long>(context, "missing", Long::class))
        assertEquals("", PreferenceUtils.get<String>(context, "missing", String::class))
        // Double is not among the types handled, so get returns null instead of a default.
        assertNull(PreferenceUtils.get<Double>(context, "missing", Double::class))
    }
}

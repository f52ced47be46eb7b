/*
 * Holds one item record as an immutable value; every property has a default, so Item() needs no
 * arguments.
 */
package com.project.app.model

/**
 * Being a data class, its equals, hashCode and copy cover all fifteen properties.
 */
data class Item(
    val id: Int = 0,
    val by: String = "",
    val dead: Boolean = false,
    val delete: Boolean = false,
    val descendants: Int = 0,
    val kids: List<Int> = emptyList(),
    val parent: String = "",
    val parts: List<Int> = emptyList(),
    val poll: String = "",
    val score: Int = 0,
    val text: String = "",
    val time: Int = 0,
    val title: String = "",
    val type: String = "",
    val url: String = ""
)

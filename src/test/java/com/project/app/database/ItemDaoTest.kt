/*
 * Exercises ItemDao on the app's Room database: insert conflicts, reads by one id or many, delete,
 * replaceData and deleteAll.
 */
package com.project.app.database

import com.project.app.model.Item
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemDaoTest {
    private val dao = AppDatabase.roomDatabase(RuntimeEnvironment.getApplication()).itemDao()
    private val story = Item(id = 7, by = "ada", kids = listOf(8, 9), score = 12, time = 1700000000, title = "Story", type = "story", url = "https://example.com/7")
    private val job = Item(id = 3, by = "grace", title = "Hiring", type = "job")

    @Test
    fun insertKeepsAnExistingIdAsStoredAndReadsBack() = runBlocking {
        dao.insert(story, job)
        // Under IGNORE the changed title is dropped, so id 7 still reads back as the original
        // story.
        dao.insert(story.copy(title = "Changed"))
        assertEquals(story, dao.getByIdAsync(7))
        assertNull(dao.getByIdAsync(99))
        // The missing id 99 in the IN list is skipped, giving one row and no null entry.
        assertEquals(listOf(story), dao.getByIdsAsync(listOf(7, 99)))
        assertEquals(setOf(story, job), dao.getAllAsync().toSet())
    }

    @Test
    fun deleteReplaceDataAndDeleteAll() = runBlocking {
        dao.insert(story, job)
        dao.delete(story)
        assertEquals(listOf(job), dao.getAllAsync())
        // replaceData swaps the remaining job for story in one step.
        dao.replaceData(listOf(story))
        assertEquals(listOf(story), dao.getAllAsync())
        dao.deleteAll()
        assertEquals(emptyList<Item>(), dao.getAllAsync())
    }
}

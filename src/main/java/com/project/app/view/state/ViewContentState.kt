/*
 * UI state that carries the single item being viewed to observers.
 */
package com.project.app.view.state

import com.project.app.model.Item
import com.project.core.framework.UIState

data class ViewContentState(val item: Item) : UIState()

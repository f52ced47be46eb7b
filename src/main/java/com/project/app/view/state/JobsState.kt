/*
 * UI state that carries a list of jobs items to observers.
 */
package com.project.app.view.state

import com.project.app.model.Item
import com.project.core.framework.UIState

class JobsState(val items: List<Item>) : UIState()

package com.zalratec.basdo.study.base;

import com.zalratec.basdo.study.ui.BaseUiFragment;

/**
 * Base of the tab and page fragments; all of BaseUiFragment.
 */
public abstract class BaseFragment extends BaseUiFragment {
}

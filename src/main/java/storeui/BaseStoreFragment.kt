package storeui

import base.BaseFragment

/** The store tab's screens: view models from the app's graph. */
abstract class BaseStoreFragment : BaseFragment()

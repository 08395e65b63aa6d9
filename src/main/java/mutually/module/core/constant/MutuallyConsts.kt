package mutually.module.core.constant

/** Constants of the doctor-friend part. */
object MutuallyConsts {
    object SearchHistoryConfig {
        /** How many searches the user search keeps */
        const val SEARCH_HISTORY_NUM = 10
    }
}

package app.chat3

import com.facebook.imageutils.c_2

suspend fun ChatViewModel.pageSearchLoad(
    name: String,
    size: Int?,
    index: Int
) {
    val daos = repository.database.snapshot()
    // A null size passes through as is; the trailing 1 differs from pageTimestampLoad's 0.
    c_2.b(daos.database, PageSizeLoader(daos, name, size, index, 1))
}

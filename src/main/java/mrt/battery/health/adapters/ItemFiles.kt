package mrt.battery.health.adapters

/**
 * One file in a file list. The named form (folderName, folderSize) gives the same entry's name
 * and size.
 */
class ItemFiles(
    var isSelected: Boolean = false,
    name: String = "",
    size: Long = 0,
    val path: String = "",
    val date: Long = 0,
    folderName: String = name,
    isFolder: Boolean = false,
    folderSize: Long = size
) {
    val name = folderName
    val size = folderSize
}

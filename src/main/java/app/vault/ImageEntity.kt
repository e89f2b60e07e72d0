package app.vault

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table "images"; id 0 lets Room generate the key on insert.
 */
@Entity(tableName = "images")
data class ImageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val name: String,
    val imageData: ByteArray
)

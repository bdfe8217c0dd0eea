package mrt.battery.health.db.entitys

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leave id at 0 on insert so Room assigns the key; fields are var for in-place updates.
 */
@Entity
data class HistoryPin(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
//Trang thai pin
    var statusBattery: Int,
//    Luong pin trong qua trinh
    var powerStart: Int,
    var powerStop: Int,
//Xac dinh thoi diem thay doi pin va dien
    var timeStart: Long,
    var timeStop: Long,
//Xac dinh thoi diem dung
    var timeMax: Long,
    var timeMin: Long,
//Thoi gian tat man hinh
    var timeScreenOff: Long,
//kiem tra ngay lich su
    var checkEndDate: Int
){

}

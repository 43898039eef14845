package im.toss.core.tracker

import com.google.gson.annotations.SerializedName

/**
 * 백그라운드 -> 포그라운드 전환시간 등 특정 타이밍의 구간을 측정한다.
 * 로그를 보낼 때 범주화를 위한 이름과 파라미터가 등록될 수 있다.
 */
data class TrackTiming(
  @SerializedName("name") val name: String = "",
  @SerializedName("params") val params: Map<String, Any?> = linkedMapOf()
) : TrackPayload()

package im.toss.uikit.dsl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import im.toss.uikit.widget.TDSFlow
import im.toss.uikit.widget.list.v2.BorderType
import im.toss.uikit.widget.list.v2.ListFooterV2
import im.toss.uikit.widget.list.v2.ListHeaderV2
import im.toss.uikit.widget.list.v2.ListRowV2

/**
 * 새로운 TDS List - Header 를 생성합니다.
 *
 * @param block [ListHeaderV2] 기본 프로퍼티를 설정하는 초기화 블록입니다.
 *
 * @return 초기화된 [ListHeaderV2] 인스턴스를 반환합니다.
 * */

public inline fun ViewGroup.listHeader(
    block: ListHeaderV2.() -> Unit,
): ListHeaderV2 =
    ListHeaderV2(context)
        .also(block)
        .also(::addViewCompat)

/**
 * 새로운 TDS List - Header 를 생성합니다.
 * */
public inline fun TDSFlow.listHeader(
    id: Int = View.generateViewId(),
    crossinline block: ListHeaderV2.() -> Unit,
): ListHeaderV2 {
    return ListHeaderV2(context).apply {
        // The id is assigned before block runs, so block can read or replace it. Without an
        // explicit id, each call gets a freshly generated one.
        this.id = id
        block()
        // When flowParent is null, the view is configured and returned but never attached, neither
        // to a parent nor to this flow.
        flowParent?.also {
            it.addViewCompat(this)
            // The view is added to flowParent first and then to this flow as well.
            this@listHeader.addView(this)
        }
    }
}

/**
 * 새로운 TDS List - Row 를 생성합니다.
 *
 * @param withBottomDividerMargin 아래쪽 구분선에 마진을 줄지 지정합니다.
 * @param block [ListRowV2] 기본 프로퍼티를 설정하는 초기화 블록입니다.
 *
 * @return 초기화된 [ListRowV2] 인스턴스를 반환합니다.
 * */
public inline fun ViewGroup.listRow(
    withBottomDividerMargin: Boolean = true,
    block: ListRowV2.() -> Unit,
): ListRowV2 =
    ListRowV2(context)
        .apply { if (!withBottomDividerMargin) setBorderType(BorderType.FULL) }
        .also(block)
        .also(::addViewCompat)

/**
 * 새로운 TDS List - Row 를 생성합니다.
 * */
public inline fun TDSFlow.listRow(
    id: Int = View.generateViewId(),
    withBottomDividerMargin: Boolean = true,
    crossinline block: ListRowV2.() -> Unit,
): ListRowV2 {
    return ListRowV2(context).apply {
        this.id = id
        if (!withBottomDividerMargin) setBorderType(BorderType.FULL)
        // Block runs before attaching, so the view enters the hierarchy already configured.
        block()
        // As in listHeader, a null flowParent leaves the row unattached.
        flowParent?.also { it ->
            it.addViewCompat(this)
            this@listRow.addView(this)
        }
    }
}

/**
 * 새로운 TDS List - Footer 를 생성합니다.
 *
 * @param block [ListFooterV2] 기본 프로퍼티를 설정하는 초기화 블록입니다.
 *
 * @return 초기화된 [ListFooterV2] 인스턴스를 반환합니다.
 * */

public inline fun ViewGroup.listFooter(
    block: ListFooterV2.() -> Unit,
): ListFooterV2 = ListFooterV2(context)
    .also(block)
    .also(::addViewCompat)

/**
 * 새로운 TDS List - Footer 를 생성합니다.
 * */
public inline fun TDSFlow.listFooter(
    id: Int = View.generateViewId(),
    crossinline block: ListFooterV2.() -> Unit,
): ListFooterV2 {
    return ListFooterV2(context).apply {
        this.id = id
        block()
        // A null flowParent leaves the footer unattached.
        flowParent?.also {
            it.addViewCompat(this)
            this@listFooter.addView(this)
        }
    }
}

/*
 * RecyclerView adapter that maps item classes to binders and uses layout ids as view types.
 * registerBinder stores binders in typePools. The first class is kept in singleType. Once a second
 * class arrives, both move into the multiTypes map. getItemViewType finds the entry for an item's
 * class and returns its count(). onCreateViewHolder inflates that value as a layout and fetches
 * the binder registered under it, so count() must yield the binder's layoutId. Bind, recycle and
 * attach callbacks go to each holder's own binder. Binders must be registered before items appear,
 * or getItemViewType throws.
 */
package com.raltevo.simple

import android.annotation.SuppressLint
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class MultiTypeAdapter<T : Any> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemRegistry<T> {
        
    // 绑定事件监听器
    var bindListener: ItemEventListener<T>? = null

    // 内部数据存储
    val typePools = TypePools()
    val items = mutableListOf<T>()

    // 视图类型管理
    var maxViewTypes = 0

    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is inflated directly as a layout id, so it must be a registered binder's
        // layoutId.
        val view = inflater.inflate(viewType, parent, false)    
        // A missing binder means no registerBinder call used this layout id.
        val binder = typePools.binderPools[viewType]?: 
            throw  NullPointerException("IBinder can't be found by layoutId in type pools")
        binder.beforeCreate()
        // Each holder goes through these steps in order: beforeCreate, holder construction,
        // listener hookup with onViewHolderCreated, then afterCreate.
        return HistoryViewHolder(this, view, binder).apply {
            bindListener?.let {
                this.itemListener = it
                it.onViewHolderCreated(this)
            }
            binder.afterCreate()
        }
    }

    // 数据绑定
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HistoryViewHolder).binder.let {
            // The range check skips a stale position beyond the current list instead of throwing.
            if (position in 0..<itemCount) {
                it.bind(holder, getItem(position), position)
            }
        }
    }

    // Payload绑定
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        (holder as HistoryViewHolder).binder.let {
            // Any payload triggers a partial update through payloadBind, which receives no holder
            // or item. An empty payload list falls back to a full bind.
            if (!payloads.isEmpty()) it.payloadBind() else
            if (position in 0..<itemCount) {
                it.bind(holder, getItem(position), position)
            }
        }
    }

    // 获取数据项
    fun getItem(i: Int): T {
        val item = items[i]
        item.notNull("No data added that matches position = ${i}")
        return item
    }

    // 注册类型绑定器
    override fun <E> registerBinder(
        type: Class<E>,
        binder: BaseBindingAdapter
    ) {
        // Registering a class again first drops its old entry, whether it was the single type or a
        // multiTypes key. The binder is then stored under its layoutId, replacing any binder with
        // the same layout.
        binder.notNull("IBinder can't be  null ")
        // 清理旧类型
        when {
            typePools.singleType?.type == type -> {
                typePools.singleType?.apply {
                    this.type = null
                    this.countable = null
                }
                typePools.typeCount = 0
                typePools.singleType = null
            }

            else -> {
                typePools.multiTypes?.remove(type)
            }
        }
        // 添加绑定器
        typePools.binderPools[binder.layoutId] = binder
        val countable = BinderEntry(binder)
        // Example of registering A, then B. A becomes singleType and typeCount becomes 1. For B,
        // A's entry is copied into a new multiTypes map, singleType is cleared, B is added, and
        // typeCount becomes 2.
        when {
            typePools.singleType == null && typePools.typeCount == 0 -> {
                typePools.singleType = SingleTypeEntry(type, countable)
                typePools.typeCount++
            }

            else -> {
                val multiTypes = typePools.multiTypes ?: ArrayMap<Class<*>, Countable<*>?>().also {
                    typePools.multiTypes = it
                }
                if (multiTypes.containsKey(type)) {
                    return
                } else {
                    typePools.singleType?.let {
                        if (it.type == type) {
                            return
                        }
                        // type is non-null here, because singleType is only created with the
                        // non-null Class passed to this method.
                        multiTypes[it.type!!] = it.countable
                        typePools.singleType = null
                    }
                    multiTypes[type] = countable
                }
                typePools.typeCount++
            }
        }
    }

    // 移除数据项
    fun removeItem(i: Int) {
        // Indexes outside 0 until size are ignored instead of throwing.
        if (i >= 0 && i < items.size) {
            items.removeAt(i)
            notifyItemRemoved(i)
        }
    }

    // 设置数据项
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<T>?) {
        // A null list keeps the current items, while an empty list clears them. The elements are
        // copied into items, so later changes to newItems are not seen.
        if (newItems != null) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    // 获取数据项数量
    override fun getItemCount() = items.size

    // 获取视图类型
    override fun getItemViewType(position: Int): Int {
        // 获取对应位置的item，item不能为空引用
        val value = getItem(position)
        // 确定视图类型
        val countable = when {
            // Single-type mode applies only while typeCount is 1. In that mode every item maps to
            // that entry, whatever its class. In multi-type mode, the exact runtime class is the
            // key, so a subclass of a registered class finds no entry and throws.
            typePools.singleType != null && typePools.typeCount == 1 -> {
                typePools.singleType?.countable
            }
            typePools.multiTypes != null -> {
                typePools.multiTypes?.get(value.javaClass)
            }
            else -> null
        }
        return countable?.count()
            ?: throw IllegalArgumentException("No IBinder added that matches position = ${position}")
    }

    // 绑定结束回收
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as HistoryViewHolder).binder.onRecycled()
    }

    // 回收失败处理
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        (holder as HistoryViewHolder).binder.onFailedToRecycle()
        // Returning false tells RecyclerView not to reuse this holder after the failed recycle.
        return false
    }

    // 附加到窗口
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as HistoryViewHolder).binder.onAttached()
    }

    // 从窗口分离
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as HistoryViewHolder).binder.onDetached()
    }

    // 视图类型数量同步
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
        // Only an OffsetDataObserver gets its offset copied into maxViewTypes and a
        // ViewTypeCountObserver as its listener. Other observers are just registered.
        if (observer !is OffsetDataObserver) return
        maxViewTypes = observer.offset
        observer.listener = ViewTypeCountObserver(this)
    }
}

/*
 * ArrayList that looks endless for indexed reads: size reports Integer.MAX_VALUE, while get wraps
 * the index modulo a separately tracked count of real elements, so reads cycle over the stored
 * sequence. The add, remove, clear and bulk-removal overrides keep that count in step with the
 * backing list. The single-item overrides adjust the count by hand, and the bulk removals re-read
 * it from the list.
 */
package im.toss.uikit.utils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Predicate;

/**
 * 무한루프 배열 기능 제공
 */
public class InfiniteArrayList<T> extends ArrayList<T> {

  /**
   * Real element count; get's modulo depends on it because size() no longer reports it.
   */
  private int mExactSize;

  /**
   * Private and throws, so the capacity-taking constructor cannot be used.
   */
  private InfiniteArrayList(int initialCapacity) throws IllegalAccessException {
    throw new IllegalAccessException("Do not use this constructor!");
  }

  public InfiniteArrayList() {
    super();
    mExactSize = 0;
  }

  public InfiniteArrayList(@NonNull Collection<? extends T> c) {
    super(c);
    mExactSize = c.size();
  }

  @Override
  public int size() {
    // Callers must not loop up to size(); because get wraps, such a loop would cycle through the
    // elements again and again.
    return Integer.MAX_VALUE;
  }

  @Override
  public void add(int index, T element) {
    super.add(index, element);
    mExactSize++;
  }

  @Override
  public boolean add(T object) {
    // The count is raised before delegating; ArrayList's add always returns true.
    mExactSize++;
    return super.add(object);
  }

  @Override
  public boolean addAll(int index, Collection<? extends T> collection) {
    mExactSize += collection.size();
    return super.addAll(index, collection);
  }

  @Override
  public boolean addAll(Collection<? extends T> collection) {
    mExactSize += collection.size();
    return super.addAll(collection);
  }

  @Override
  public void clear() {
    super.clear();
    mExactSize = 0;
  }

  @Override
  public T get(int index) {
    // With 3 elements, get(7) returns element 1. With no elements, the modulo divides by zero and
    // throws ArithmeticException; a negative index stays negative and makes the backing get throw.
    return super.get(index % mExactSize);
  }

  @Override
  public boolean remove(Object object) {
    // The count drops only when an element was actually removed.
    boolean removed = super.remove(object);
    if (removed) {
      mExactSize--;
    }
    return removed;
  }

  @Override
  public T remove(int index) {
    mExactSize--;
    return super.remove(index);
  }

  @Override
  public boolean removeAll(Collection<?> collection) {
    boolean changed = super.removeAll(collection);
    // removeAll may remove fewer or more elements than collection holds
    mExactSize = super.size();
    return changed;
  }

  @Override
  public boolean retainAll(Collection<?> collection) {
    boolean changed = super.retainAll(collection);
    // Re-reads the backing list's real size, because how many elements remain is not known in
    // advance.
    mExactSize = super.size();
    return changed;
  }

  @Override
  public boolean removeIf(Predicate<? super T> filter) {
    boolean changed = super.removeIf(filter);
    // Re-reads the count from the backing list, since the predicate decides how many elements go.
    mExactSize = super.size();
    return changed;
  }

  @Override
  protected void removeRange(int fromIndex, int toIndex) {
    super.removeRange(fromIndex, toIndex);
    // Re-reads the real size after the range is dropped.
    mExactSize = super.size();
  }
}

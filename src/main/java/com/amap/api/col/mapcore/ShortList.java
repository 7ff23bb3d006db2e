/*
 * Growable list of primitive shorts kept in a public array, where only the first size slots hold
 * elements; callers may write into data directly after ensureCapacity.
 */
package com.amap.api.col.mapcore;

/**
 * short 值的列表
 */
public final class ShortList {

	public short[] data = new short[16];
	public int     size;
    public boolean resizable = true;

	public ShortList(){
		this((byte) 0);
	}

	/**
	 * The byte argument is not used; both constructors leave the list empty with 16 slots.
	 */
	public ShortList(byte ignored){
	}

    public final short get(int idx){
        // Only the upper bound is checked; a negative index fails in the array access instead.
        if(idx >= size){ throw new IndexOutOfBoundsException("index can't be >= size: " + idx + " >= " + size); }
        return data[idx];
    }

	public final void add(short elem){
		short[] array = data;
		if(size == array.length){
			// The array grows by 1.75 times and to at least 8 slots, so a full 16-slot list
			// becomes 28.
			array = resize(Math.max(8, (int)(size * 1.75f)));
		}
		array[size++] = elem;
	}

    public final short[] ensureCapacity(int space){
        int sizeNeeded = size + space;
        // The array grows to exactly size + space, with a minimum of 8; size itself is not changed
        // here.
        if (sizeNeeded > data.length) resize(Math.max(8, sizeNeeded));
        return data;
    }

	public final short[] resize(int newSize){
		short[] newData = new short[newSize];
		System.arraycopy(data, 0, newData, 0, Math.min(size, newSize));
		data = newData;
		return newData;
	}

	@Override
	public final boolean equals(Object object){
		if (object == this) {
			return true;
		}
		
		if (!(object instanceof ShortList)){
			return false;
		}
		
		ShortList obj2 = (ShortList) object;
		final int n = this.size;
		if(n != obj2.size){
			return false;
		}
		
		for(int i=0; i<n; i++){
			if(this.data[i] != obj2.data[i]){
				return false;
			}	
		}
		
		return true;
	}

	@Override
	public final int hashCode(){
		return 42;
	}

	@Override
	public final String toString() {
        if (size == 0) {
            return "[]";
        }
        short[] items = data;
        StringBuilder buffer = new StringBuilder(32);
        buffer.append('[');
        buffer.append(items[0]);
        for (int i = 1; i < size; i++) {
            buffer.append(", ");
            buffer.append(items[i]);
        }
        buffer.append(']');
        return buffer.toString();
    }

}

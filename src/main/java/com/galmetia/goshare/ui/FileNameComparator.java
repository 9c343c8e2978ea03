/*
 * Orders File objects by name with String.compareTo, so the sort is case-sensitive and character
 * by character rather than numeric.
 */
package com.galmetia.goshare.ui;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator
{
	@Override
	public final int compare(Object obj1, Object obj2)
	{
		final File file1 = (File) obj1;
		final File file2 = (File) obj2;
		return file1.getName().compareTo(file2.getName());
	}
}

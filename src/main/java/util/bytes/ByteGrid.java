/*
 * Stores a width-by-height grid of bytes addressed by column x and row y, and renders it as text.
 */
package util.bytes;

public final class ByteGrid {

	public final byte[][] cells;

	public final int width, height;

	public ByteGrid(int width, int height) {
		// Rows come first, so cells[y][x] is the cell at column x, row y.
		cells = new byte[height][width];
		this.width = width;
		this.height = height;
	}

	public byte getValue(int x, int y) {
		return cells[y][x];
	}

	public void setValue(int x, int y, int val) {
		// Only the low 8 bits are kept; for example, 300 is stored as 44.
		cells[y][x] = (byte) val;
	}

	public void setFlag(int x, int y, boolean val) {
		cells[y][x] = (byte) (val ? 1 : 0);
	}

	@Override
	public String toString() {
		// Sized for two characters per cell; the newline at the end of each row is not counted, so
		// the builder may grow.
		StringBuilder result = new StringBuilder(width * 2 * height + 2);

		for (int y = 0; y < height; y++) {
			byte[] row = cells[y];
			for (int x = 0; x < width; x++) {
				switch (row[x]) {
				case 0:
					result.append(" 0");
					break;
				case 1:
					result.append(" 1");
					break;
				// Any value other than 0 or 1 prints as two spaces, keeping the columns aligned.
				default:
					result.append("  ");
					break;
				}
			}

			result.append('\n');
		}

		return result.toString();
	}

}

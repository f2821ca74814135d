package bin;

/** Part of the image
 * 
 * <B>Description:</B> Values data[start] to data[end - 1] that one worker processes at once.
 * 
 */
public class Part {
	int[] data;
	int start, end;
	
	public Part (int[] data, int start, int end){
		this.data = data;
		this.start = start;
		this.end = end;
	}
	
	/** Whether the part holds no value
	 * @return true when the image is used up
	 */
	public boolean empty() {
		return start >= end;
	}
}

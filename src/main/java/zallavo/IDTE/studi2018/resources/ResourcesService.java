/*
 * Contract: decode a named resource into R using a codec that reads input of type I.
 */
package zallavo.IDTE.studi2018.resources;

import zallavo.IDTE.studi2018.resources.codecs.ResourceCodec;

public interface ResourcesService<R, I> 
{
	public R getResource(String name, ResourceCodec<R, I> codec) throws ResourceServiceException;
}

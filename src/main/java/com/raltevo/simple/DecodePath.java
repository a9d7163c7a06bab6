/*
 * Turns fetched data into a final resource in three stages. It tries each decoder in order until
 * one yields a result, applies a transformation unless the data came from the resource disk cache,
 * and then transcodes. Between transformation and transcoding, decodeResource asks the cache
 * policy whether the transformed resource may be cached. If so, it wraps the resource in a locked
 * holder and records the key, encoder and resource on the job's deferred encoder. A pooled list
 * gathers decoder failures so that a LoadFailedException can report all of them.
 */
package com.raltevo.simple;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DecodePath<DataType, ResourceType, Transcode> {
    public final Class<DataType> dataClass;
    public final List<? extends DataDecoder<DataType, ResourceType>> decoders;
    public final Transcoder<ResourceType, Transcode> transcoder;
    /**
     * Supplies scratch lists for decoder exceptions; each list is acquired and released within a
     * single decodeResource call.
     */
    public final Pools.Pool<List<Throwable>> listPool;
    public final String failureMessage;

    public DecodePath(Class<DataType> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass, List<? extends DataDecoder<DataType, ResourceType>> decoders, Transcoder<ResourceType, Transcode> transcoder, PoolFactory.RecyclingPool listPool) {
        this.dataClass = dataClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.listPool = listPool;
        // Built once for error reports; for example, InputStream, Bitmap and Drawable classes give
        // "Failed DecodePath{InputStream->Bitmap->Drawable}".
        this.failureMessage = "Failed DecodePath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
    }

    public final DecodedResource decodeResource(int width, int height, @NonNull DecodeOptions options, com.bumptech.glide.load.data.a data, DecodeTask.DecodeCallback callback) throws LoadFailedException {
        DecodedResource<ResourceType> decoded;
        Pools.Pool<List<Throwable>> pool = this.listPool;
        List listAcquire = pool.acquire();
        NullChecks.requireNonNull(listAcquire);
        List list = listAcquire;
        try {
            decoded = decodeData(data, width, height, options, list);
        } finally {
            // The list goes back to the pool even when decodeData throws. The exceptions it held
            // were copied into the LoadFailedException before the throw.
            pool.release(list);
        }
        DecodeTask job = callback.outer;
        Class cls = decoded.get().getClass();
        DataOrigin diskCacheSource = DataOrigin.RESOURCE_DISK_CACHE;
        DataOrigin dataSource = callback.dataSource;
        DecodeHelper helper = job.helper;
        DecodedResource transformed = decoded;
        ResourceTransformation transformation = null;
        // For data from the resource disk cache the transform step is skipped, and transformation
        // stays null.
        if (dataSource != diskCacheSource) {
            transformation = helper.getTransformation(cls);
            transformed = transformation.transform(job.context, decoded, job.width, job.height);
        }
        // When the transformation produced a different resource, the untransformed one is
        // recycled, because only the transformed one continues.
        if (!decoded.equals(transformed)) {
            decoded.recycle();
        }
        CacheStrategy encodeStrategy = CacheStrategy.NONE;
        ResultEncoder encoder = null;
        // Encoding is considered only if the registry has an encoder for the transformed
        // resource's class. Otherwise the strategy stays NONE and the encoder stays null.
        if (helper.context.getRegistry().encoderRegistry.getEncoder(transformed.getResourceClass()) != null) {
            ComponentRegistry registry = helper.context.getRegistry();
            Class resourceClass = transformed.getResourceClass();
            ResultEncoder foundEncoder = registry.encoderRegistry.getEncoder(resourceClass);
            if (foundEncoder == null) {
                throw new ComponentRegistry.MissingEncoderException(transformed.getResourceClass());
            }
            encodeStrategy = foundEncoder.getStrategy(job.options);
            encoder = foundEncoder;
        }
        CacheKey sourceKey = job.sourceKey;
        ArrayList cacheKeys = helper.getCacheKeys();
        int size = cacheKeys.size();
        boolean z = false;
        // z records whether any load data's source key equals the job's source key; the cache
        // policy receives its negation.
        for (int i = 0; i < size; i++) {
            if (((ModelSource.LoadData) cacheKeys.get(i)).sourceKey.equals(sourceKey)) {
                z = true;
                break;
            }
        }
        // If the policy allows caching, an encoder is required, and a null encoder here throws
        // MissingEncoderException.
        if (job.cachePolicy.isResourceCacheable(!z, dataSource, encodeStrategy)) {
            if (encoder == null) {
                throw new ComponentRegistry.MissingEncoderException(transformed.get().getClass());
            }
            int ordinal = encodeStrategy.ordinal();
            CacheKey key;
            // The strategy's ordinal chooses the cache key. Ordinal 0 keys on the source key and
            // signature. Ordinal 1 adds size, transformation, resource class and options. Any
            // other ordinal throws.
            if (ordinal == 0) {
                key = new SourceDataKey(job.sourceKey, job.signature);
            } else if (ordinal == 1) {
                key = new TransformedResourceKey(helper.context.arrayPool, job.sourceKey, job.signature, job.width, job.height, transformation, cls, job.options);
            } else {
                throw new IllegalArgumentException("Unknown strategy: " + encodeStrategy);
            }
            // A pooled holder is reset to not recycled and locked before it wraps the resource.
            // The transcoder then receives the holder, and the deferred encoder keeps a reference
            // to the same holder.
            LockedResourceHolder lockedResource = (LockedResourceHolder) LockedResourceHolder.POOL.acquire();
            NullChecks.requireNonNull(lockedResource);
            lockedResource.isRecycled = false;
            lockedResource.isLocked = true;
            lockedResource.wrapped = transformed;
            DecodeTask.DeferredEncoder deferredEncoder = job.deferredEncoder;
            deferredEncoder.key = key;
            deferredEncoder.encoder = encoder;
            deferredEncoder.resource = lockedResource;
            transformed = lockedResource;
        }
        return this.transcoder.transcode(transformed, options);
    }

    @NonNull
    public final DecodedResource<ResourceType> decodeData(com.bumptech.glide.load.data.a<DataType> dataFetcher, int width, int height, @NonNull DecodeOptions options, List<Throwable> exceptions) throws LoadFailedException {
        List<? extends DataDecoder<DataType, ResourceType>> list = this.decoders;
        int size = list.size();
        DecodedResource<ResourceType> result = null;
        // Decoders are tried in list order. The first non-null result ends the loop. If a decoder
        // throws IOException, OutOfMemoryError or RuntimeException, the error is recorded and the
        // next decoder is tried.
        for (int i = 0; i < size; i++) {
            DataDecoder<DataType, ResourceType> decoder = list.get(i);
            try {
                // handles() can reject the data without decoding it. A decoder that returns null
                // leaves result null, and the search continues.
                if (decoder.handles(dataFetcher.c(), options)) {
                    result = decoder.decode(dataFetcher.c(), width, height, options);
                }
            } catch (IOException | OutOfMemoryError | RuntimeException e) {
                if (Log.isLoggable("DecodePath", 2)) {
                    Objects.toString(decoder);
                }
                exceptions.add(e);
            }
            if (result != null) {
                break;
            }
        }
        if (result != null) {
            return result;
        }
        // Reached when every decoder declined, returned null or failed; an empty decoder list also
        // ends here, with no causes.
        throw new LoadFailedException(this.failureMessage, new ArrayList(exceptions));
    }

    public final String toString() {
        return "DecodePath{ dataClass=" + this.dataClass + ", decoders=" + this.decoders + ", transcoder=" + this.transcoder + '}';
    }
}

/* Stand-in backend (stubs/): the platform's shop service, in memory. */
package com.yn.bbc.server.shop.impl;

import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.exception.BusinessException;
import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.shop.api.ShopService;
import com.yn.bbc.server.shop.api.vo.ShopEditVO;

import org.springframework.stereotype.Service;

@Service("shopService")
public class ShopServiceImpl extends TableService<ShopEditVO> implements ShopService {

    public ShopServiceImpl() {
        super(ShopEditVO.class);
    }

    @Override
    public ResponseDTO<ShopEditVO> getShopEditVO(Long id) {
        ShopEditVO shop = table().get(id);
        if (shop == null) {
            throw new BusinessException("no shop " + id);
        }
        return ResponseDTO.newInstance(shop);
    }
}
